package v6

typealias RequestBodyFactory = util.RequestBodies
