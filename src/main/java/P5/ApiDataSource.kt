/*
 * Declares ApiDataSource, constructed from an ApiService it does not keep.
 */
package P5

import api.ApiService

class ApiDataSource(apiService: ApiService)
