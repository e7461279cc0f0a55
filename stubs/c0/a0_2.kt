// Stand-in for Compose foundation-layout's R8-renamed column measure policy type (c0.a0_2, what y_2.a gives): MeasurePolicy.
package c0

typealias a0_2 = androidx.compose.ui.layout.MeasurePolicy
