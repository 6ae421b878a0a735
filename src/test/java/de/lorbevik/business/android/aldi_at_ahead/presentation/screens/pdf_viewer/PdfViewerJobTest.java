package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * J20, the PDF viewer against the back end: a product's data sheet (the link of products.json) is fetched, saved in
 * the files folder and handed to the platform's PdfRenderer. Robolectric has no PDF renderer (opening the
 * descriptor fails inside its shadows), so the test checks the fetched document and that the screen stays up with
 * its title and page buttons, as the fragment logs a renderer that refuses the file.
 */
@RunWith(RobolectricTestRunner.class)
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
        assertTrue(texts.toString(), texts.contains("Datenblatt"));
        assertFalse(activity.isFinishing());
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
