/*
 * Orders two version strings, returning -1, 0 or 1. compareVersions compares the base parts before
 * the first "-" and looks at the preview text only on a tie. A version without a preview ranks
 * above the same version with one. Two previews are compared with the same part rules as base
 * versions.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compares version strings made of dot-separated parts with an optional
 * "-" suffix; anything after a "+" in the suffix is ignored.
 */
public class VersionComparator {

    public VersionComparator() {
    }

    /**
     * Compares the dot-separated parts, numerically where possible,
     * ignoring trailing zero parts.
     */
    private static int compareVersionParts(String a_Version, String b_Version) {
        String[] a_Parts = a_Version.split("\\.");
        String[] b_Parts = b_Version.split("\\.");

        a_Parts = stripTrailingZeros(a_Parts);
        b_Parts = stripTrailingZeros(b_Parts);

        int index;

        // Example: 1.10 vs 1.9 compares 10 with 9 as numbers and returns 1, where string order
        // would give -1.
        for (index = 0; index < a_Parts.length && index < b_Parts.length; ++index) {
            // still equal so far ...
            if (a_Parts[index].equals(b_Parts[index])) {
                continue;
            }

            try {
                // Empty parts, as in 1..2, count as 0 once they differ from the part on the other
                // side.
                if (a_Parts[index] == null || a_Parts[index].trim().length() == 0) {
                    a_Parts[index] = "0";
                }

                if (b_Parts[index] == null || b_Parts[index].trim().length() == 0) {
                    b_Parts[index] = "0";
                }

                // Non-numeric parts, or parts too large for an int, throw here and fall through to
                // the string comparison below. 007 vs 7 differ as strings but are equal as
                // numbers, so the loop moves on to the next part.
                Integer a_Part_nbr = Integer.valueOf(a_Parts[index]);
                Integer b_Part_nbr = Integer.valueOf(b_Parts[index]);

                if (a_Part_nbr.compareTo(b_Part_nbr) != 0) {
                    return Integer.signum(a_Part_nbr.compareTo(b_Part_nbr));
                }
                continue;
            }
            catch (NumberFormatException e) {
                // a_Part is not an integer
            }

            //We end up here in any non-numeric.

            return Integer.signum(a_Parts[index].compareTo(b_Parts[index]));
        }

        // When all shared parts are equal the longer list wins, so 1.2.1 beats 1.2, while 1.2.0
        // ties with 1.2 after stripping.
        return Integer.signum(a_Parts.length - b_Parts.length);
    }

    private static String[] stripTrailingZeros(String[] parts) {
        List<String> list = new ArrayList<>();

        boolean nonZeroSeen = false;

        // Scans from the end and drops exact "0" parts until a non-zero part is seen: 1.0.0
        // becomes [1], a lone 0 becomes empty, and 00 is kept.
        for (int i = parts.length - 1; i >= 0; i--) {
            // if this is not zero then turn on flag
            if (!parts[i].equals("0") || nonZeroSeen) {
                list.add(parts[i]);
                nonZeroSeen = true;
            }
        }

        Collections.reverse(list);

        return list.toArray(new String[list.size()]);
    }

    private static String stripBuildSuffix(String version) {
        if (version == null) {
            return null;
        }

        // rc+5 gives rc and +5 gives an empty string; a lone + splits into no parts and gives
        // null.
        String[] split = version.split("\\+");
        if (split.length > 0) {
            return split[0];
        }
        else {
            return null;
        }
    }

    public static int compareVersions(String a_Version, String b_Version) {
        int compared;
        String a_PreView = null;
        String b_PreView = null;

        // Only the text between the first and second "-" is used as the preview, so 1.0-beta-2 has
        // preview beta.
        String[] a_Versions = a_Version.split("-");

        if (a_Versions.length > 1) {
            a_PreView = stripBuildSuffix(a_Versions[1]);
        }

        // Same effort for the B-Version ...
        String[] b_Versions = b_Version.split("-");

        if (b_Versions.length > 1) {
            b_PreView = stripBuildSuffix(b_Versions[1]);
        }

        // compare the base versions first
        compared = compareVersionParts(a_Versions[0], b_Versions[0]);

        // On a base tie: no preview on either side gives 0, a preview only on a gives -1, and a
        // preview only on b gives 1. Two previews are compared as version parts, so rc.1 vs rc.2
        // gives -1.
        if (compared == 0) {
            // no preview == newer version
            if (a_PreView == null && b_PreView == null) {
                compared = 0;
            }
            else if (a_PreView != null || b_PreView == null) {
                if (a_PreView != null && b_PreView == null) {
                    compared = -1;
                }
                else {
                    compared = compareVersionParts(a_PreView, b_PreView);
                }
            }
            else {
                compared = 1;
            }
        }

        return compared;
    }

}
