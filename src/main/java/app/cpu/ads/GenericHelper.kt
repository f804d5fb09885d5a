package app.cpu.ads

/** A feed answer whose data carries a versioned result list under res. */
open class GenericHelper<T : Any> : Response2<VersionedResponse<T>>()
