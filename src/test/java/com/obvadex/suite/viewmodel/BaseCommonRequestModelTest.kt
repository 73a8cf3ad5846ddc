package com.obvadex.suite.viewmodel

import ad.log.core.AbTestListener
import com.innobi.cleanpro.awaitMain
import com.innobi.cleanpro.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BaseCommonRequestModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    @After
    fun reset() {
        System.clearProperty("backend.config")
    }

    @Test
    fun bucketConfigIsFetchedAndDecidesTheGroup() {
        val dir = folder.newFolder("config")
        File(dir, "keyword.json").writeText("""{"exp_on": 2, "exp_off": 0}""")
        System.setProperty("backend.config", dir.path)
        var answer: String? = null
        BaseCommonRequestModel().initConfigABTest(object : AbTestListener {
            override fun onSuccess(data: String?) { answer = data }
            override fun onFailed(msg: String?) { answer = "failed $msg" }
        })

        assertTrue(awaitMain { answer != null })
        assertEquals(Pair(true, 1), BaseCommonRequestModel().getBucketAbTest("exp_on"))
        assertEquals(Pair(false, 0), BaseCommonRequestModel().getBucketAbTest("exp_off"))
    }

    @Test
    fun noBucketConfigMeansNoTest() {
        assertEquals(Pair(false, 0), BaseCommonRequestModel().getBucketAbTest("exp_on"))
    }
}
