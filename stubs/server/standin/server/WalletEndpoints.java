// Stand-in server endpoints (see WqbServer) for wallet, cards, pay password and coins (issue 13): each answers from State.
package standin.server;

class WalletEndpoints {
	static void register(WqbServer server) {
	}
}
