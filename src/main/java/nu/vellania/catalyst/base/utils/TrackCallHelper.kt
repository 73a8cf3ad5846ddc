/*
 * Forwards each tracking key and value to trackCall on a newly created SuiteRequestModel.
 */
package nu.vellania.catalyst.base.utils

import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel

object TrackCallHelper {

    fun trackEscalation(codeKey: String, value: Int) {
        SuiteRequestModel().trackCall(codeKey, value)
    }

}
