package b6

interface ServiceInjector
