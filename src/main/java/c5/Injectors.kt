package c5

interface ActivityInjector
