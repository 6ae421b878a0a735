/*
 * Themed context whose getResources returns one of two things. When useAppResources is true, it
 * returns the base context's own resources. Otherwise it returns those of the context that
 * LocalizationUtils.wrapContext produces from the base. wrapContext is called again on every such
 * call.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import localization.LocalizationUtils;

public class ResourceContextWrapper extends ContextThemeWrapper {
    private boolean useAppResources = false;
    Context context;
    public ResourceContextWrapper(Context base, int themeRes, boolean useAppResources) {
        super(base, themeRes);
        this.useAppResources = useAppResources;
        this.context = base;
    }

    @Override
    public Resources getResources() {
        if (this.useAppResources) {
            return context.getResources();
        } else {
            return LocalizationUtils.wrapContext(getBaseContext()).getResources();
        }
    }
}
