// Stand-in for the app's analytics event tracker, under the name tracker.EventTracker: the one
// tracker in analytics.EventTracker (records events to the log).
package tracker

typealias EventTracker = analytics.EventTracker
