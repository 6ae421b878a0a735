// Stand-in for androidx.appcompat.app.ViewPumpAppCompatDelegate (the ViewPump library, not served): an
// AppCompatDelegate that hands every call to the base delegate, wraps the base context with the given
// function, and passes the views it creates through the inflate interceptors set in
// inflater.InterceptorRegistry (the app's ViewPump registry).
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.LayoutInflaterCompat;

import java.util.Collections;
import java.util.List;

import inflater.InflateRequest;
import inflater.InflateResult;
import inflater.Interceptor2;
import inflater.InterceptorRegistry;
import kotlin.jvm.functions.Function1;

public class ViewPumpAppCompatDelegate extends AppCompatDelegate implements LayoutInflater.Factory2 {
    private final AppCompatDelegate baseDelegate;
    private final Context baseContext;
    private final Function1<Context, Context> wrapContext;

    public ViewPumpAppCompatDelegate(@NonNull AppCompatDelegate baseDelegate, @NonNull Context baseContext,
            @Nullable Function1<Context, Context> wrapContext) {
        this.baseDelegate = baseDelegate;
        this.baseContext = baseContext;
        this.wrapContext = wrapContext;
    }

    @NonNull
    @Override
    public Context attachBaseContext2(@NonNull Context context) {
        Context newContext = baseDelegate.attachBaseContext2(context);
        return wrapContext == null ? newContext : wrapContext.invoke(newContext);
    }

    @Override
    public void installViewFactory() {
        LayoutInflater layoutInflater = LayoutInflater.from(baseContext);
        if (layoutInflater.getFactory() == null) {
            LayoutInflaterCompat.setFactory2(layoutInflater, this);
        }
    }

    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context,
            @NonNull AttributeSet attrs) {
        return createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return createView(null, name, context, attrs);
    }

    /** Runs the registered interceptors; the last step is the base delegate's own view creation. */
    @Override
    public View createView(@Nullable View parent, String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        InflateRequest request = new InflateRequest(name, context, attrs, parent,
                () -> baseDelegate.createView(parent, name, context, attrs));
        List<Interceptor2> interceptors = InterceptorRegistry.INSTANCE.getInterceptors();
        return new Chain(interceptors == null ? Collections.<Interceptor2>emptyList() : interceptors, 0, request)
                .intercept(request).getView();
    }

    private static final class Chain implements Interceptor2.Chain {
        private final List<Interceptor2> interceptors;
        private final int index;
        private final InflateRequest request;

        Chain(List<Interceptor2> interceptors, int index, InflateRequest request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @NonNull
        @Override
        public InflateRequest request() {
            return request;
        }

        @NonNull
        @Override
        public InflateResult intercept(@NonNull InflateRequest request) {
            if (index >= interceptors.size()) {
                return new InflateResult(request.getFallbackViewCreator().invoke(), request.getName(),
                        request.getContext(), request.getAttrs());
            }
            return interceptors.get(index).intercept(new Chain(interceptors, index + 1, request));
        }
    }

    @Nullable
    @Override
    public ActionBar getSupportActionBar() {
        return baseDelegate.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        baseDelegate.setSupportActionBar(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return baseDelegate.getMenuInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        baseDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        baseDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        baseDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        baseDelegate.onStart();
    }

    @Override
    public void onStop() {
        baseDelegate.onStop();
    }

    @Override
    public void onPostResume() {
        baseDelegate.onPostResume();
    }

    @Override
    public void setTheme(int themeResId) {
        baseDelegate.setTheme(themeResId);
    }

    @Nullable
    @Override
    public <T extends View> T findViewById(int id) {
        return baseDelegate.findViewById(id);
    }

    @Override
    public void setContentView(View v) {
        baseDelegate.setContentView(v);
    }

    @Override
    public void setContentView(int resId) {
        baseDelegate.setContentView(resId);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams lp) {
        baseDelegate.setContentView(v, lp);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams lp) {
        baseDelegate.addContentView(v, lp);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        baseDelegate.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        baseDelegate.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        baseDelegate.onDestroy();
    }

    @Nullable
    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return baseDelegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return baseDelegate.requestWindowFeature(featureId);
    }

    @Override
    public boolean hasWindowFeature(int featureId) {
        return baseDelegate.hasWindowFeature(featureId);
    }

    @Nullable
    @Override
    public ActionMode startSupportActionMode(@NonNull ActionMode.Callback callback) {
        return baseDelegate.startSupportActionMode(callback);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean enabled) {
        baseDelegate.setHandleNativeActionModesEnabled(enabled);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return baseDelegate.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        baseDelegate.onSaveInstanceState(outState);
    }

    @Override
    public boolean applyDayNight() {
        return baseDelegate.applyDayNight();
    }

    @Override
    public void setLocalNightMode(int mode) {
        baseDelegate.setLocalNightMode(mode);
    }

    @Override
    public int getLocalNightMode() {
        return baseDelegate.getLocalNightMode();
    }
}
