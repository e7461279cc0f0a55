package app.process

/** The enhance screen's request steps and prompts (EnhanceImageViewModel.events; EnhanceStateObserver shows them). */
enum class ProcessState {
    Idle,
    Processing,
    Completed,
    Cancelled,
    BeforeAfterHint,
    SelectFace,
    NoFacesDetected,
    Retry,
}
