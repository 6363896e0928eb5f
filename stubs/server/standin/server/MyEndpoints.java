// Stand-in server endpoints (see WqbServer) for the "my" area: sign-in, bookings, reviews (issue 12): each answers from State.
package standin.server;

class MyEndpoints {
	static void register(WqbServer server) {
	}
}
