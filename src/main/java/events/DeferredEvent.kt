package events

/** A picker event that waits until the picker's view model is ready (ObserveEventsCoroutine, PickerEventCollector). */
interface DeferredEvent
