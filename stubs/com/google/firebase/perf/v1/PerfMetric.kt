// Stand-ins for Firebase Performance's metric messages (com.google.firebase.perf.v1): a gauge metric and the metric
// builder a gauge metric is set on (PerfMetric.newBuilder().setGaugeMetric).
package com.google.firebase.perf.v1

class GaugeMetric

class PerfMetric private constructor(@JvmField val gaugeMetric: GaugeMetric?) {
    class Builder {
        private var gaugeMetric: GaugeMetric? = null

        fun setGaugeMetric(metric: GaugeMetric?): Builder = apply { gaugeMetric = metric }

        fun build(): PerfMetric = PerfMetric(gaugeMetric)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
