package c6

interface ServiceInjector
