package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout written for data binding (its root carries a "layout/..._0" tag) inflates through
 * DataBindingUtil into a binding whose view and included-binding fields are all set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoundLayoutsTest {

    @Test
    public void everyBoundLayoutInflatesIntoItsBindingWithItsViewsSet() throws Exception {
        // The runtime finds the app's mapper by name; it is still on the excluded list while some
        // of the binding classes it names wait for other classes.
        assumeTrue("the app's DataBinderMapperImpl is not in the build yet", mapperPresent());
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            String root = rootTagOf(context, id);
            if (root == null) {
                continue;
            }
            bound++;
            try {
                boolean merge = root.startsWith("merge");
                FrameLayout parent = new FrameLayout(context);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, merge);
                if (binding == null) {
                    failures.add(layout.getName() + ": no binding");
                    continue;
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    if (c == app.databinding.LinkBinding.class) {
                        // LinkBinding holds the views of both forms of the link row; a binding sets
                        // only the views of its own form.
                        continue;
                    }
                    for (Field field : c.getDeclaredFields()) {
                        boolean viewOrBinding = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        if (Modifier.isPublic(field.getModifiers()) && viewOrBinding && field.get(binding) == null) {
                            failures.add(layout.getName() + ": " + c.getSimpleName() + "." + field.getName() + " not set");
                        }
                    }
                }
            } catch (Throwable e) {
                failures.add(layout.getName() + ": " + e);
            }
        }
        assertTrue("no bound layouts found", bound > 0);
        assertEquals("", String.join("\n", failures));
    }

    private static boolean mapperPresent() {
        try {
            Class.forName("de.lorbevik.business.android.aldi_at_ahead.DataBinderMapperImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The root element name, followed by its tag, of a layout whose root tag starts with "layout/"; else null. */
    private static String rootTagOf(Context context, int id) throws Exception {
        XmlResourceParser parser;
        try {
            parser = context.getResources().getLayout(id);
        } catch (Resources.NotFoundException e) {
            // R.layout also lists ids that the linked resources do not resolve to a layout file.
            return null;
        }
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("merge".equals(parser.getName())) {
                    // In a merge layout the first child carries the tag.
                    continue;
                }
                String tag = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
                if (tag != null && tag.startsWith("layout/")) {
                    return (parser.getDepth() > 1 ? "merge " : "") + tag;
                }
                return null;
            }
            return null;
        } finally {
            parser.close();
        }
    }
}
