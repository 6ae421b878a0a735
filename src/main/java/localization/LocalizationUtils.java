package localization;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remote texts (the localizable configuration) laid over the bundled string resources: a string
 * resource whose entry name has a remote text for the current locale shows that text instead.
 */
public final class LocalizationUtils {

    private static final Map<Locale, Map<String, String>> localizedStrings = new HashMap<>();

    private static Locale locale = Locale.getDefault();

    /**
     * One wrapper per base Resources, so repeated getResources() calls share it.
     */
    private static final Map<Resources, Resources> wrappers = new WeakHashMap<>();

    private LocalizationUtils() {
    }

    public static void setUp(@NonNull Application application) {
        setLocale(application.getResources().getConfiguration().getLocales().get(0));
    }

    public static void setLocale(@NonNull Locale newLocale) {
        locale = newLocale;
    }

    /**
     * The language code of the selected app language; an empty one keeps the current locale.
     */
    public static void applyLanguage(@Nullable String language) {
        if (language != null && !language.isEmpty()) {
            setLocale(new Locale(language, locale.getCountry()));
        }
    }

    /**
     * Adds the texts for the locale; a key given again replaces its earlier text.
     */
    public static void setLocalizedStrings(@NonNull Locale forLocale, @NonNull Map<String, String> strings) {
        Map<String, String> existing = localizedStrings.get(forLocale);
        if (existing == null) {
            existing = new HashMap<>();
            localizedStrings.put(forLocale, existing);
        }
        existing.putAll(strings);
    }

    @Nullable
    static String getLocalizedString(@NonNull String key) {
        Map<String, String> strings = localizedStrings.get(locale);
        return strings == null ? null : strings.get(key);
    }

    @NonNull
    public static synchronized Resources getLocalizedResources(@NonNull Context context, @NonNull Resources base) {
        if (base instanceof LocalizedResources) {
            return base;
        }
        Resources wrapper = wrappers.get(base);
        if (wrapper == null) {
            wrapper = new LocalizedResources(base);
            wrappers.put(base, wrapper);
        }
        return wrapper;
    }

    /**
     * A context whose resources read the remote texts first.
     */
    @NonNull
    public static Context wrapContext(@NonNull Context base) {
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return getLocalizedResources(getBaseContext(), super.getResources());
            }
        };
    }

    private static final class LocalizedResources extends Resources {

        @SuppressWarnings("deprecation")
        LocalizedResources(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        }

        @NonNull
        @Override
        public CharSequence getText(int id) throws NotFoundException {
            String text = getLocalizedString(getResourceEntryName(id));
            return text != null ? text : super.getText(id);
        }

        @NonNull
        @Override
        public String getString(int id) throws NotFoundException {
            return getText(id).toString();
        }
    }
}
