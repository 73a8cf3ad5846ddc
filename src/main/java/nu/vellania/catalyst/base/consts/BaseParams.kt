package nu.vellania.catalyst.base.consts

/** The parameters the app sets at start (ids, launch classes, URLs, switches). */
object BaseParams {

    @get:JvmName("params")
    @set:JvmName("params")
    var params: BaseParamsBuilder = BaseParamsBuilder.ParamsHolder().build()

    fun getParams(): BaseParamsBuilder = params
}
