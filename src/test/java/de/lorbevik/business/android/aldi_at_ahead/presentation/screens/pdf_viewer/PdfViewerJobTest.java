package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * J20, the PDF viewer against the back end: a product's data sheet (the link of products.json) is fetched, saved in
 * the files folder and handed to the platform's PdfRenderer. Robolectric has no PDF renderer (opening the
 * descriptor fails inside its shadows), so the test checks the fetched document and that the screen stays up with
 * its title and page buttons, as the fragment logs a renderer that refuses the file. The screen is drawn (into
 * target/pdf-viewer.png): its toolbar at the top, the page buttons at the bottom, the page between them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aProductsDataSheetIsFetchedSavedAndShownWithItsTitle() throws Exception {
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, PdfViewerActivity.createIntent(
                RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/docs/P2002-datenblatt.pdf", "Datenblatt"))
                .setup().get();
        File saved = new File(activity.getFilesDir(), "P2002-datenblatt.pdf");
        ServedApp.waitFor(saved::exists);
        ServedApp.idle(1);
        String document = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(document.startsWith("%PDF-1.4"));
        assertTrue(document.contains("/Count 2"));
        assertTrue(document.contains("(Produktdatenblatt)"));
        List<String> texts = ServedApp.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Datenblatt", "Previous page", "Next page")));
        assertFalse(activity.isFinishing());

        View root = activity.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        new File("target").mkdirs();
        try (FileOutputStream png = new FileOutputStream("target/pdf-viewer.png")) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        View title = ServedApp.find(root, "Datenblatt");
        View next = ServedApp.find(root, "Next page");
        View page = activity.findViewById(R.id.photoView);
        assertTrue(bottom(title) <= top(page) && bottom(page) <= top(next) && bottom(next) > 1700);
        assertTrue(page.getHeight() > 1200 && page.getWidth() == 1080);
        // no page is rendered here (Robolectric has no PDF renderer), so neither page button can be used
        assertFalse(next.isEnabled() || ServedApp.find(root, "Previous page").isEnabled());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    @Test
    public void aDocumentTheBackEndDoesNotHoldSavesNothing() throws Exception {
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, PdfViewerActivity.createIntent(
                RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/docs/P9999-datenblatt.pdf", "Datenblatt"))
                .setup().get();
        ServedApp.idle(3);
        assertFalse(new File(activity.getFilesDir(), "P9999-datenblatt.pdf").exists());
        assertTrue(ServedApp.texts(activity).contains("Datenblatt"));
    }
}
