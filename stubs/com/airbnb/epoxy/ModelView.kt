// Stand-in for Airbnb Epoxy's view annotations (com.airbnb:epoxy-annotations): they mark a view and its
// setters for Epoxy's annotation processor, which writes the view's model (ViewName + "Model_"). No
// processor runs here; each such model is written as the app's own class.
package com.airbnb.epoxy

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ModelView(val autoLayout: Size = Size.NONE, val defaultLayout: Int = 0) {
    enum class Size { NONE, WRAP_WIDTH_WRAP_HEIGHT, WRAP_WIDTH_MATCH_HEIGHT, MATCH_WIDTH_WRAP_HEIGHT, MATCH_WIDTH_MATCH_HEIGHT }
}

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class ModelProp

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class CallbackProp

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class AfterPropsSet
