package dq

/** The server API reached without auth; its endpoints come with the screens that call them. */
interface EndpointService
