package p6

class StoreRepository
