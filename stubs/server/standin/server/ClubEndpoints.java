// Stand-in server endpoints (see WqbServer) for courts, clubs, booking and pay (issue 11): each answers from State.
package standin.server;

class ClubEndpoints {
	static void register(WqbServer server) {
	}
}
