// Stand-in for the app's analytics event tracker, under the name event.EventTracker: the one
// tracker in analytics.EventTracker (records events to the log).
package event

typealias EventTracker = analytics.EventTracker
