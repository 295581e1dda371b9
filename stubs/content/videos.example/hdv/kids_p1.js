{
 "total": 20,
 "page": 1,
 "cates": [
  {
   "title": "Cartoon 1",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids01.js",
   "score": 5.7,
   "def": "0"
  },
  {
   "title": "Cartoon 2",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids02.js",
   "score": 6.4,
   "def": "0"
  },
  {
   "title": "Cartoon 3",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids03.js",
   "score": 7.1,
   "def": "1"
  },
  {
   "title": "Cartoon 4",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids04.js",
   "score": 7.8,
   "def": "0"
  },
  {
   "title": "Cartoon 5",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids05.js",
   "score": 8.5,
   "def": "0"
  },
  {
   "title": "Cartoon 6",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids06.js",
   "score": 9.2,
   "def": "1"
  },
  {
   "title": "Cartoon 7",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids07.js",
   "score": 9.9,
   "def": "0"
  },
  {
   "title": "Cartoon 8",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids08.js",
   "score": 5.6,
   "def": "0"
  },
  {
   "title": "Cartoon 9",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids09.js",
   "score": 6.3,
   "def": "1"
  },
  {
   "title": "Cartoon 10",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids10.js",
   "score": 7.0,
   "def": "0"
  }
 ]
}
