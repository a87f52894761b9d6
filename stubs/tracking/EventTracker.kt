// Stand-in for the app's analytics event tracker, under the name tracking.EventTracker: the one
// tracker in analytics.EventTracker (records events to the log).
package tracking

typealias EventTracker = analytics.EventTracker
