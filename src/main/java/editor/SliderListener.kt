package editor

/** The screen a before/after slider reports to (BeforeAfterImageSlider.listener): the enhance screen. */
interface SliderListener
