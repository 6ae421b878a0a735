/*
 * Renders a real HeroTile inside a Robolectric activity and reads its text views. The check is how
 * a model with a price badge and no was price is shown.
 */
package app

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.config2.WebviewOptions
import app.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HeroTile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A hero tile with a price badge and no was price shows the price beside the discount badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TilesAndListsFindsTest {

    @Test
    fun badgeTileWithoutWasPriceShowsItsPrice() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AppTheme is applied so the theme attributes in the tile's layout resolve.
        val tile = HeroTile(ContextThemeWrapper(page, R.style.AppTheme), null)
        // The model is built from positional values. "2.99" should come back in the badge price
        // view, and "20" should come back as "-20%" in the price text view, so the tile adds the
        // minus and the percent sign itself.
        tile.setModel(HeroTileViewModel(
            "Erdbeeren", "no_link", "P1", "2.99", "", "", "20", "", true, false, "", false, "",
            "", "", "", "", "", "", "", "", "", WebviewOptions(), "", "", "", "", "", ""))
        assertEquals("2.99", tile.findViewById<TextView>(R.id.badgePrice)!!.text.toString())
        assertEquals("-20%", tile.findViewById<TextView>(R.id.priceText)!!.text.toString())
    }
}
