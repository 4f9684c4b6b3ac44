package i1

/** Retrofit's POST and Body annotations, under the names the API interfaces use. */
typealias qg44aa4a4gqg44_2 = retrofit2.http.POST
typealias qgq44ag_2 = retrofit2.http.Body
