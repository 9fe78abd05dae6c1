/*
 * Builds base product parameters: product_id always, plus qid and source only when markers are
 * given. Each call returns a new ArrayList, so callers can append to it.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter

object ProductParamsFactory {
    fun buildProductParams(productId: String, markers: EventMarkers?): ArrayList<Parameter> {
        val params = arrayListOf<Parameter>()
        params.add(Parameter("product_id", productId))
        if (markers != null) {
            params.add(Parameter("qid", markers.screen))
            params.add(Parameter("source", markers.code))
        }
        return params
    }
}
