// Stand-in for the app's analytics event tracker, under the name track.EventTracker: the one
// tracker in analytics.EventTracker (records events to the log).
package track

typealias EventTracker = analytics.EventTracker
