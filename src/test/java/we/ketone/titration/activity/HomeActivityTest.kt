package we.ketone.titration.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.innobi.cleanpro.R
import com.pelrafen.spirit.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    // The traffic and statistics pages have a NestedScrollView root: the red square, which the hidden
    // fragment-name filter ("") puts on every page, cannot be added there. The "mine" page is started directly.
    @Test
    fun minePageCarriesTheRedSquareThatOpensTheCheckScreen() {
        val state = Bundle().apply { putInt("home_tab", 2) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup(state).get()
        assertTrue(activity.findViewById<View>(R.id.home_tab_mine).isSelected)
        assertFalse(activity.findViewById<View>(R.id.home_tab_traffic).isSelected)
        val page = activity.supportFragmentManager.findFragmentByTag("/audit/FRAGMENT4")
        assertTrue(page is MyFragment && page.isVisible)

        val square = (page!!.view as LinearLayout).getChildAt(0)
        assertEquals(Color.RED, (square.background as ColorDrawable).color)
        square.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CheckCleanFileActivity::class.java.name, next.component!!.className)
    }
}
