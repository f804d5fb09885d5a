package app.service.common.codec

/** The service type under which the battery data services are registered with DRouter. */
interface ByteStringDecoder
