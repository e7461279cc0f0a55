package app.home3

/** What the service selector popup reports through (VideoEnhancerActionHandler keeps it; nothing reads it). */
class ServiceSelectorTracker
