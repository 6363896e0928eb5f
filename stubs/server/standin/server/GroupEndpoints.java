// Stand-in server endpoints (see WqbServer) for groups and chat (issue 10): each answers from State.
package standin.server;

class GroupEndpoints {
	static void register(WqbServer server) {
	}
}
