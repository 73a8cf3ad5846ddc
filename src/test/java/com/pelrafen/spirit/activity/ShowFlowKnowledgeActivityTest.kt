package com.pelrafen.spirit.activity

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.innobi.cleanpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShowFlowKnowledgeActivityTest {

    private fun start(type: String?): ShowFlowKnowledgeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowFlowKnowledgeActivity::class.java)
        if (type != null) intent.putExtra("type", type)
        return Robolectric.buildActivity(ShowFlowKnowledgeActivity::class.java, intent).setup().get()
    }

    private fun tabs(activity: ShowFlowKnowledgeActivity) =
        listOf(R.id.type1Tv, R.id.type2Tv, R.id.type3Tv, R.id.type4Tv).map { activity.findViewById<TextView>(it) }

    private fun paragraphs(activity: ShowFlowKnowledgeActivity) =
        listOf(R.id.showTextTv1, R.id.showTextTv2, R.id.showTextTv3).map { activity.findViewById<TextView>(it).text.toString() }

    private fun selected(activity: ShowFlowKnowledgeActivity) = tabs(activity).map { it.currentTextColor == Color.WHITE }

    @Test
    fun theTopicPicksItsTabAndEachTabShowsItsThreeParagraphs() {
        val activity = start("节约流量")
        assertEquals("节约流量", activity.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(listOf(false, true, false, false), selected(activity))
        assertEquals(activity.flowThriftList, paragraphs(activity))

        val expected = listOf(activity.flowKnowledgeList, activity.flowThriftList, activity.flowSelectList, activity.flowManagementList)
        for (i in 0 until 4) {
            tabs(activity)[i].performClick()
            assertEquals(List(4) { it == i }, selected(activity))
            assertEquals(expected[i], paragraphs(activity))
        }

        activity.findViewById<TextView>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun managementOpensTheLastTabAndAnUnknownTopicSelectsNone() {
        assertEquals(listOf(false, false, false, true), selected(start("流量管理")))

        val unknown = start("流量")
        assertEquals("流量", unknown.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(listOf(false, false, false, false), selected(unknown))
        assertEquals(listOf("", "", ""), paragraphs(unknown))
    }
}
