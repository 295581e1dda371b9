{
 "total": 20,
 "page": 3,
 "cates": [
  {
   "title": "Movie 16",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/movies16.js",
   "score": 6.2,
   "def": "0"
  },
  {
   "title": "Movie 17",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/movies17.js",
   "score": 6.9,
   "def": "0"
  },
  {
   "title": "Movie 18",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/movies18.js",
   "score": 7.6,
   "def": "1"
  },
  {
   "title": "Movie 19",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/movies19.js",
   "score": 8.3,
   "def": "0"
  },
  {
   "title": "Movie 20",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/movies20.js",
   "score": 9.0,
   "def": "0"
  }
 ]
}
