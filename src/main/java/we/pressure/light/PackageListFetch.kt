/*
 * A suspend wrapper that returns the package-list API call's result unchanged.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.apiService

suspend fun packageListFetch() = apiService.getPackageList()
