package auth

/** Where the sign-in tokens are kept; AuthRepository takes it (app/di/ModuleDefinition id 2). */
class AuthTokenStore
