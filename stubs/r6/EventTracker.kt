// Stand-in for the app's analytics event tracker, under the name r6.EventTracker: the one
// tracker in analytics.EventTracker (records events to the log).
package r6

typealias EventTracker = analytics.EventTracker
