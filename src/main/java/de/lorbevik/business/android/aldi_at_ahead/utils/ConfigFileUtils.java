package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import com.annimon.stream.Stream;

import app.config2.AppConfigProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import app.environment.EnvironmentConfigs;
import timber.log.Timber;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConfigFileUtils {

    /**
     *
     * @param context Context for signature
     * @return whether one of the app's signing hashes is a known one
     */
    public static boolean hasMatchingSignature(Context context) {
        // An error while reading the signatures gives an empty list, and then this returns false.
        List<String> signingHashes = getSigningHashes(context);
        List<String> goodHashes = new ArrayList<>();
        goodHashes.add(AppConfigProvider.getInstance().getSignatureHash());
        goodHashes.add(AppConfigProvider.getInstance().getSecondarySignatureHash());

        // A match against either configured hash is enough.
        for (String signingHash : signingHashes) {
            if (goodHashes.contains(signingHash)) {
                return true;
            }
        }
        return false;
    }

    /**
     *
      * @return the AT key for the current build type, or an empty string
     */
    private static String getAtKey() {
        String key = "";
        // The build type is lowercased, so "QA1" matches "qa1". qa1 and qa2 share one key, as do
        // uat and uat2.
        String buildType = EnvironmentConfigs.getBuildType().toLowerCase();
        switch (buildType) {
            case "hotfix":
                key = "<AT_HOTFIX_KEY>";
                break;
            case "qa1":
            case "qa2":
                key = "<AT_QA_KEY>";
                break;
            case "uat":
            case "uat2":
                key = "<AT_UAT_KEY>";
                break;
            case "release":
                key = "<AT_RELEASE_KEY>";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     * @return the CH key for the current build type, or an empty string
     */
    private static String getChKey() {
        String key = "";
        // Build types are matched the same way as in getAtKey.
        String buildType = EnvironmentConfigs.getBuildType().toLowerCase();
        switch (buildType) {
            case "hotfix":
                key = "<CH_HOTFIX_KEY>";
                break;
            case "qa1":
            case "qa2":
                key = "<CH_QA_KEY>";
                break;
            case "uat":
            case "uat2":
                key = "<CH_UAT_KEY>";
                break;
            case "release":
                key = "<CH_RELEASE_KEY>";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     *
     * @return the DE key for the current build type, or an empty string
     */
    private static String getDeKey() {
        String key = "";
        String buildType = EnvironmentConfigs.getBuildType().toLowerCase();
        switch (buildType) {
            case "hotfix":
                key = "<DE_HOTFIX_KEY>";
                break;
            case "qa1":
            case "qa2":
                key = "<DE_QA_KEY>";
                break;
            case "uat":
            case "uat2":
                key = "<DE_UAT_KEY>";
                break;
            case "release":
                key = "<DE_RELEASE_KEY>";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     *
     * @return the HU key for the current build type, or an empty string
     */
    private static String getHuKey() {
        String key = "";
        String buildType = EnvironmentConfigs.getBuildType().toLowerCase();
        switch (buildType) {
            case "hotfix":
                key = "<HU_HOTFIX_KEY>";
                break;
            case "qa1":
            case "qa2":
                key = "<HU_QA_KEY>";
                break;
            case "uat":
            case "uat2":
                key = "<HU_UAT_KEY>";
                break;
            case "release":
                key = "<HU_RELEASE_KEY>";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     *
     * @return the IT key for the current build type, or an empty string
     */
    private static String getItKey() {
        String key = "";
        String buildType = EnvironmentConfigs.getBuildType().toLowerCase();
        switch (buildType) {
            case "hotfix":
                key = "<IT_HOTFIX_KEY>";
                break;
            case "qa1":
            case "qa2":
                key = "<IT_QA_KEY>";
                break;
            case "uat":
            case "uat2":
                key = "<IT_UAT_KEY>";
                break;
            case "release":
                key = "<IT_RELEASE_KEY>";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     *
     * @return the SI key for the current build type, or an empty string
     */
    private static String getSiKey() {
        String key = "";
        String buildType = EnvironmentConfigs.getBuildType().toLowerCase();
        switch (buildType) {
            case "hotfix":
                key = "<SI_HOTFIX_KEY>";
                break;
            case "qa1":
            case "qa2":
                key = "<SI_QA_KEY>";
                break;
            case "uat":
            case "uat2":
                key = "<SI_UAT_KEY>";
                break;
            case "release":
                key = "<SI_RELEASE_KEY>";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     *
     * @return the key of the matching country, the AT key if none matches
     */
    public static String getCountryKey() {
        // Each country code is compared with the literal "ch" in this order, and the first equal
        // one picks the key. DE is checked before CH.
        if ("ch".equals(CountryCode.COUNTRY_AT.get())) {
            return getAtKey();
        } else if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
            return getDeKey();
        } else if ("ch".equals(CountryCode.COUNTRY_CH.get())) {
            return getChKey();
        } else if ("ch".equals(CountryCode.COUNTRY_HU.get())) {
            return getHuKey();
        } else if ("ch".equals(CountryCode.COUNTRY_IT.get())) {
            return getItKey();
        } else if ("ch".equals(CountryCode.COUNTRY_SI.get())) {
            return getSiKey();
        } else
            return getAtKey();
    }

    /**
     *
     * @param context the {@link Context} of the app
     * @return the version name of the app, or an empty string if the package is not found
     */
    public static String getAppVersion(Context context) {
        try {
            // API 33 and later use the PackageInfoFlags overload.
            PackageInfo packageInfo = PermissionChecker.isSdkAtLeast33() ?
                    context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0)) :
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // versionName can be null when the manifest sets none.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Finds the country config file among the assets.
     * @return the file name, or an empty string if there is none
     */
    public static String getConfigFileName(Context context) {
        String existingConfigFile = "";
        try {
            // Only the top level of the assets is listed, and subfolders are not searched.
            String[] assets = context.getAssets().list("");
            if (assets != null) {
                existingConfigFile = Stream.of(assets)
                        .filter((fileName) -> isConfigFileName(fileName))
                        .findFirst().orElse("");
            }
        } catch (IOException e) {
            // Read errors are logged and give the empty name.
            Timber.e(e);
            return existingConfigFile;
        }
        return existingConfigFile;
    }

    /**
     * Finds the Adobe config file of the current build type among the assets.
     * @return the file name, or an empty string if there is none
     */
    public static String getAdobeConfigFileName(Context context) {
        String existingConfigFile = "";
        try {
            String[] assets = context.getAssets().list("");
            if (assets != null) {
                existingConfigFile = Stream.of(assets)
                        .filter((fileName) -> isAdobeConfigFileName(fileName))
                        .findFirst().orElse("");
            }
        } catch (IOException e) {
            Timber.e(e);
            return existingConfigFile;
        }
        return existingConfigFile;
    }

    /**
     *
     * @return the Base64 SHA-256 hashes of the app's signing certificates
     */
    @SuppressLint("PackageManagerGetSignatures")
    private static List<String> getSigningHashes(Context context) {
        List<String> signingHashes = new ArrayList<>();
        try {
            PackageInfo packInfo;
            // The flag requested must match the field read below: GET_SIGNING_CERTIFICATES from
            // API 28 (a flags object from 33), and GET_SIGNATURES before that.
            if(PermissionChecker.isSdkAtLeast33()) {
                packInfo =  context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
            } else if (PermissionChecker.isSdkAtLeast28()) {
                packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
               packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            Signature[] signatures;

            // signingInfo is only filled from API 28. Older versions read the signatures field.
            if(PermissionChecker.isSdkAtLeast28()) {
                SigningInfo signingInfo = packInfo.signingInfo;
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = packInfo.signatures;
            }

            for (Signature signature : signatures) {
                // digest() resets md, so each certificate is hashed on its own.
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the output with a newline. Stripping it gives a 44-character
                // string for the 32-byte SHA-256 digest.
                signingHashes.add(Base64.encodeToString(md.digest(), Base64.DEFAULT).replaceAll("\\n", ""));
            }
        } catch (Exception e) {
            // Any failure is logged, and the hashes gathered so far are returned, possibly none.
            Timber.d("Error while checking app signature: " + e.getMessage());
        }
        return signingHashes;
    }

    /**
     *
     * @param fileName Taking an input file name for config
     * @return whether it is the name of the country config file
     */
    private static boolean isConfigFileName(String fileName) {
        // Locale.ROOT keeps the casing independent of the device locale, so the name is always
        // "Config_CH.json".
        String configFileName = "Config_" + "ch".toUpperCase(Locale.ROOT) + ".json";
        return fileName.equals(configFileName);
    }

    /**
     *
     * @param fileName the file name to check
     * @return whether it is the name of the Adobe config file of the current build type
     */
    private static boolean isAdobeConfigFileName(String fileName) {
        String configFileName;
        String keyString = EnvironmentConfigs.getBuildType().toLowerCase();
        // For example, build type "UAT2" looks for "ADBMobileConfig_uat2.json". Matching is exact
        // and case-sensitive.
        configFileName = "ADBMobileConfig_" + keyString + ".json";
        return fileName.equals(configFileName);
    }
}
