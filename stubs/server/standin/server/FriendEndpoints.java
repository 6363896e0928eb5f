// Stand-in server endpoints (see WqbServer) for follows, fans, gifts and my messages (issue 8): each answers from State.
package standin.server;

class FriendEndpoints {
	static void register(WqbServer server) {
	}
}
