/*
 * A suspend wrapper that returns the coofV3 API call's result unchanged.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.apiService

suspend fun coofV3Fetch() = apiService.coofV3()
