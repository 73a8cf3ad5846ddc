package nu.vellania.catalyst.base.network

fun getApiService(): ApiService = apiService
