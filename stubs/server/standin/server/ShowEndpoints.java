// Stand-in server endpoints (see WqbServer) for the tennis-show feed, detail, likes, search, profiles (issue 7): each answers from State.
package standin.server;

class ShowEndpoints {
	static void register(WqbServer server) {
	}
}
