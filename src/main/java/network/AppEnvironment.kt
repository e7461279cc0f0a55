package network

import android.app.Application

/**
 * The application the network layer runs in, shared through the DI graph.
 */
class AppEnvironment(val application: Application)
