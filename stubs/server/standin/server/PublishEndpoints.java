// Stand-in server endpoints (see WqbServer) for publishing a post and tags (issue 9): each answers from State.
package standin.server;

class PublishEndpoints {
	static void register(WqbServer server) {
	}
}
