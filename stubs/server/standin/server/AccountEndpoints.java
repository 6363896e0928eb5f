// Stand-in server endpoints (see WqbServer) for accounts (issue 6): each answers from State.
package standin.server;

class AccountEndpoints {
	static void register(WqbServer server) {
	}
}
