package app.service

/** The service that watches the app's use of the screen (UsageLimiter hands it out). */
interface UsageService
