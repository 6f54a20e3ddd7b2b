package app.dradelin

class ClockService(val clock: jh.a_2)
