package c7

interface ServiceInjector
